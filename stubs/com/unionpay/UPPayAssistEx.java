// Stand-in for UnionPay's payment plugin entry UPPayAssistEx (com.unionpay): no money moves. It opens
// PayActivity, whose answer reaches the caller's onActivityResult as extra "pay_result": "fail"
// (unpaid) unless a test has set another answer.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {
    /** The real plugin answers its caller with this request code. */
    private static final int REQUEST_CODE = 10;
    static String payResult = "fail";

    /** For tests only: the pay_result the next payments answer ("success", "fail" or "cancel"). */
    public static void setPayResultForTest(String result) {
        payResult = result;
    }

    /** Returns 0: the plugin is present. */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("tn", orderInfo);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
