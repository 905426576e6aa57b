// Stand-in for UnionPay's payment screen (com.unionpay): answers at once with UPPayAssistEx's
// pay_result; a "success" carries result_data naming the paid transaction number.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", UPPayAssistEx.payResult);
        if ("success".equals(UPPayAssistEx.payResult)) {
            data.putExtra("result_data", "{\"data\":\"tn=" + getIntent().getStringExtra("tn") + "\"}");
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
