package com.stub.billing;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the payment service: no money moves. Every order answers "not paid",
 * unless a test's own call to setPaid(orderId) marked it paid. Answers come on the main looper.
 */
public class PayService {
    public interface Callback {
        void onResult(int orderId, boolean paid);
    }

    private static final Set<Integer> paidOrders = new HashSet<>();

    /** For tests only: the service reports this order as paid. */
    public static void setPaid(int orderId) {
        paidOrders.add(orderId);
    }

    public static void pay(int orderId, float price, String name, Callback callback) {
        query(orderId, callback);
    }

    public static void query(final int orderId, final Callback callback) {
        final boolean paid = paidOrders.contains(orderId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(orderId, paid);
            }
        });
    }
}
