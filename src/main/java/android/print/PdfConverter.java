/*
 * Turns an HTML string into an A4 PDF file through a chain of asynchronous callbacks. convert
 * loads the markup into a new WebView, and the page-finished callback lays the page out through
 * the print adapter. The layout callback then opens the target file and asks for all pages, and
 * the write callbacks close the file descriptor. convert returns before the file exists, and
 * success or failure shows only in the log and in the file itself. The shared instance holds no
 * state, so every call works on its own WebView.
 */
package android.print;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.IOException;

/**
 * Renders HTML in a WebView and writes it to a PDF file through the WebView's print adapter. It
 * sits in android.print because the adapter's result callbacks have package-private constructors.
 */
public class PdfConverter {
    /**
     * Lazily created shared instance; getInstance is synchronized so two threads cannot each
     * create one.
     */
    private static PdfConverter instance;

    public static synchronized PdfConverter getInstance() {
        if (instance == null)
            instance = new PdfConverter();
        return instance;
    }

    public void convert(Context context, String html, final File file) {
        final WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Created inside onPageFinished, so the adapter works on the markup that has
                // finished loading.
                final PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter("report");
                PrintAttributes attributes = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                        try {
                            // CREATE with TRUNCATE makes an existing file start empty, so a
                            // shorter report leaves no bytes of an older one behind.
                            final ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file,
                                    ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                                @Override
                                public void onWriteFinished(PageRange[] pages) {
                                    // Both write outcomes close the descriptor opened above.
                                    close(descriptor);
                                }

                                @Override
                                public void onWriteFailed(CharSequence error) {
                                    Log.e("PdfConverter", "write failed: " + error);
                                    close(descriptor);
                                }
                            });
                        } catch (IOException e) {
                            Log.e("PdfConverter", "cannot open " + file, e);
                        }
                    }
                }, null);
            }
        });
        // Loading with a null base URL and UTF-8 encoding starts the chain that ends in
        // onPageFinished.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException e) {
            Log.e("PdfConverter", "close failed", e);
        }
    }
}
