package billing;

/** Stand-in for the app store's billing, which can't be had here: it answers unpaid, unless a test sets it. */
public class Billing {
    private static boolean paid;

    public static void setPaid(boolean paid) {
        Billing.paid = paid;
    }

    public static boolean purchase(String product) {
        return paid;
    }
}
