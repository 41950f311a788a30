/*
 * Checks a provider's detail screen, opened from the providers list: the fields it shows, chat and
 * directions, and which of delete, complete, rate and book each user may do.
 */
package in.co.zalrivik.servpro;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProviderDetailTest extends AppRunner {

    /**
     * Signs the user in before starting ProvideActivity, then taps the row titled provider and
     * returns what that gives.
     */
    String open(String user, String provider) throws Exception {
        signIn(user);
        start(ProvideActivity.class);
        return run("tap " + provider);
    }

    @Test
    public void showsTheProviderAndHandsChatAndDirectionsOn() throws Exception {
        String screen = open("asha", "Home cooking");
        // Date and time are matched loosely because BackendServer stamps each provider with the
        // day and HH:mm it loaded it, seconds dropped.
        assertTrue(screen.matches("(?s).*: Ravi Kumar\n.*: ravi@example.com\n.*: 9820000012\n.*: Home cooking\n  Meals\n.*: Lucknow\n.*\n  18:00\n  19:00\n"
                + ".*: 2026-12-01\n.*: 2027-03-31\n.*: 0 views\n.*: 20..-..-..\n.*: ..:..\n.*"));
        // asha does not own Home cooking, so no edit control shows.
        assertFalse(screen.contains("tv_edit"));
        expect("handed on: android.intent.action.SENDTO smsto:9820000012", "tap ll_prov_chat");
        expect("handed on: android.intent.action.VIEW geo:0,0?q=Lucknow", "tap tv_show_direction");
    }

    @Test
    public void theOwnerDeletes() throws Exception {
        open("asha", "Wiring");
        expect("tv_edit: Edit");
        assertFalse(run("tap ll_delete").contains("Wiring"));
        // One of the 12 loaded providers is gone.
        assertEquals(11, backend.providers.size());
    }

    @Test
    public void othersCannotDelete() throws Exception {
        open("ravi", "Wiring");
        expect("toast: Only the provider's owner may do this", "tap ll_delete");
    }

    @Test
    public void completesAndRates() throws Exception {
        open("asha", "Home cooking");
        expect("toast: Request marked complete", "tap btn_request_complete");
        expect("toast: Thank you for rating", "tap btn_ratenow", "rate 4", "tap Rate now");
        assertEquals("4", backend.ratings.get(0).get("rating").getAsString());
    }

    @Test
    public void booksAnOfferedTimeWhenSignedIn() throws Exception {
        start(ProvideActivity.class);
        // Booking with no location marks it Required; the two rows are Home cooking's offered
        // times.
        assertTrue(run("tap Home cooking", "tap btn_book", "tap btn_book").matches("(?s).*2 rows\n  18:00\n  19:00\n.*et_location: \\[]  ! Required.*"));
        expect("et_location: [Lucknow]", "tap et_location");
        expect("Available times  ! Required", "tap btn_book");
        // Not signed in, BackendServer answers 401 Please sign in first.
        expect("toast: Please sign in first", "tap 19:00", "tap btn_book");
        signIn("asha");
        expect("HistoryProviderDetailActivity  (toast: Appointment booked)", "tap btn_book");
        // BackendServer books only a time in the provider's availability array.
        assertEquals("19:00", backend.bookings.get(0).get("time").getAsString());
    }
}
