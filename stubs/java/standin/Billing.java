// Switch shared by the payment stand-ins (WeChat Pay, Alipay, UnionPay): what the payment services answer.
package standin;

/**
 * The payment services can't be had here, so their stand-ins answer that the payment was not
 * made (the user cancelled). TEST-ONLY: a test may set {@link #paid} to true to have them answer
 * paid instead; the app itself never touches it.
 */
public final class Billing {

    /** TEST-ONLY. false (default): cancelled / unpaid; true: paid. */
    public static volatile boolean paid = false;

    private Billing() {
    }
}
