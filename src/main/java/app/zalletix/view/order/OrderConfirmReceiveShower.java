/*
 * Asks the user to confirm that an order's goods have arrived, using a new ConfirmDialog on each
 * call. The left button only closes the dialog. The right button closes it and, if
 * setOnConfirmListener was called before, passes the order's tid to the listener. Nothing is
 * reported when no listener is set.
 */
package app.zalletix.view.order;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.view.customView.ConfirmDialog;

/**
 * 确认收货前的确认框，确认后交给监听者
 */
public class OrderConfirmReceiveShower {
    private final Context context;
    private OnConfirmListener onConfirmListener;

    public OrderConfirmReceiveShower(Context context) {
        this.context = context;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void showConfirmDialog(final OrderBean orderBean) {
        // The cast needs the constructor's context to be an Activity; any other Context throws a
        // ClassCastException here.
        final ConfirmDialog dialog = new ConfirmDialog((Activity) context);
        dialog.getTitleView().setText("确认已收到货品？");
        dialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(orderBean.getTid());
                }
            }
        });
        dialog.show();
    }

    public interface OnConfirmListener {
        void onConfirm(String orderId);
    }
}
