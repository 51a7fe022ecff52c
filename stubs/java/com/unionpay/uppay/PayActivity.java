// Stand-in for the UnionPay plugin's payment screen (com.unionpay.uppay.PayActivity): answers "cancel" (or "success", see standin.Billing).
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.Billing;

/**
 * The UnionPay service is not here: the screen closes at once with pay_result "cancel", as when
 * the user leaves the payment; a test that set Billing.paid gets "success".
 */
public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", Billing.paid ? "success" : "cancel"));
        finish();
    }
}
