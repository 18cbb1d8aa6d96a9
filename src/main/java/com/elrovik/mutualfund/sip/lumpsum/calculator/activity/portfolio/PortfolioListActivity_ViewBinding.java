/*
 * Connects a PortfolioListActivity to its layout. The constructor stores the list container,
 * empty-state text and folio list in activity fields, routes floating-button clicks to
 * onButtonAddClick and sends search edits to nameChanged. unbind clears the fields and both
 * listeners. The button and search views are held in fields so unbind can detach what it attached.
 * The content view must be in place before binding, as each required lookup throws on a missing
 * id.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

/**
 * Binds the folio list views, the add button click and the search text watcher.
 */
public class PortfolioListActivity_ViewBinding implements Unbinder {
    private PortfolioListActivity target;

    private View fabView;
    private View edSearchView;
    private TextWatcher edSearchViewTextWatcher;

    @UiThread
    public PortfolioListActivity_ViewBinding(PortfolioListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PortfolioListActivity_ViewBinding(final PortfolioListActivity target, View source) {
        this.target = target;

        View view;
        target.llRecyclerView = Utils.findRequiredViewAsType(source, R.id.llRecyclerView, "field 'llRecyclerView'", LinearLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
        target.rvPortfolio = Utils.findRequiredViewAsType(source, R.id.rvPortfolio, "field 'rvPortfolio'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fab, "method 'onButtonAddClick'");
        fabView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has
        // finished posting, so a quick double tap runs onButtonAddClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonAddClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edSearch, "method 'nameChanged'");
        edSearchView = view;
        edSearchViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                // Each edit passes the full current Editable to nameChanged.
                target.nameChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(edSearchViewTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        PortfolioListActivity target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRecyclerView = null;
        target.empty_view = null;
        target.rvPortfolio = null;

        // Clearing the listener drops the view's reference to the activity held through the
        // anonymous listener.
        fabView.setOnClickListener(null);
        fabView = null;
        ((TextView) edSearchView).removeTextChangedListener(edSearchViewTextWatcher);
        edSearchViewTextWatcher = null;
        edSearchView = null;
    }
}
