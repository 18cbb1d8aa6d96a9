/*
 * Sends a click on a portfolio row to one of three static PortFolioAdapter handlers, chosen by the
 * kind fixed at construction: 0 calls openDetail, 1 calls openEdit and any other value calls
 * confirmDelete, each given the same adapter, position and clicked view.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio;

import android.view.View;

public final class PortFolioClickListener implements View.OnClickListener {
    public final int kind;
    public final PortFolioAdapter adapter;
    public final int position;

    public PortFolioClickListener(PortFolioAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                PortFolioAdapter.openDetail(adapter, position, it);
                break;
            }
            case 1: {
                PortFolioAdapter.openEdit(adapter, position, it);
                break;
            }
            default: {
                PortFolioAdapter.confirmDelete(adapter, position, it);
                break;
            }

        }
    }


}
