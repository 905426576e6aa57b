/*
 * Starts a UnionPay payment for the given number through UPPayAssistEx, passing null for both
 * middle arguments and the fixed code "00".
 */
package com.norledor.taxenterprise.util;

import android.content.Context;

import com.unionpay.UPPayAssistEx;

public class UnionPayHelper {

    public static void startUnionPay(Context context, String number) {
        String code = "00";
        UPPayAssistEx.startPay(context, null, null, number, code);
    }
}
