/*
 * Checks the requests list on MainActivity: its first page, loading further pages by scrolling, a
 * failed load, keeping rows through a view rebuild and saved state, and the sign-in gate for a new
 * request.
 */
package in.co.zalrivik.servpro;

import android.os.Bundle;
import android.os.Parcel;

import in.co.zalrivik.servpro.datamodel.RequestListData;
import in.co.zalrivik.servpro.fragments.RequestFragment;
import in.co.zalrivik.servpro.utils.PreferenceStorage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RequestsTest extends AppRunner {

    @Test
    public void listsTheFirstPage() throws Exception {
        String screen = start(MainActivity.class);
        assertTrue(screen.contains("rv_requests_list: 10 rows\n  tv_title: Cook\n  tv_description: Dinner for four\n  tv_location: Lucknow"));
        assertFalse(screen.contains("tv_no_data"));
    }

    @Test
    public void scrollingToTheLastRowLoadsTheNextPage() throws Exception {
        start(MainActivity.class);
        // The second page is the last: BackendServer sends next_page 0 once a page reaches the end
        // of the list, total_pages (12 + 9) / 10 = 2 and total 12.
        expect("tv_title: Fix a leaking tap", "scroll rv_requests_list", "scroll rv_requests_list");
        RequestFragment fragment = ((MainActivity) top()).requestFragment;
        assertEquals(0, ((MainActivity) top()).requestNextPage);
        assertEquals(2, fragment.totalPages);
        assertEquals(12, fragment.totalOrders);
        assertFalse(fragment.isLoading);
    }

    @Test
    public void aFailedLoadDropsTheProgressRowAndCanBeRetried() throws Exception {
        start(MainActivity.class);
        backend.stop();
        // With the backend stopped the load fails and only the 10 rows remain, while
        // requestNextPage stays 2 so a retry can ask for page 2 again.
        assertTrue(run("scroll rv_requests_list").matches("(?s).*toast: java.net.ConnectException.*rv_requests_list: 10 rows.*"));
        assertFalse(((MainActivity) top()).requestFragment.isLoading);
        assertEquals(2, ((MainActivity) top()).requestNextPage);
    }

    @Test
    public void rowsSurviveTheViewAndTheSavedState() throws Exception {
        start(MainActivity.class);
        RequestFragment fragment = ((MainActivity) top()).requestFragment;
        // Detaching and attaching rebuilds the fragment's view while the fragment keeps its rows.
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        settle();
        expect("10 rows\n  tv_title: Cook");
        Bundle saved = new Bundle();
        fragment.onSaveInstanceState(saved);
        // The saved bundle is written to a Parcel and read back from it, so the rows must be
        // Parcelable.
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("Dinner for four", parcel.readBundle(getClass().getClassLoader()).getBundle("REQUEST_LIST")
                .<RequestListData.RequestList>getParcelableArrayList("REQUEST_LIST").get(0).description);
    }

    @Test
    public void newRequestNeedsASignIn() throws Exception {
        start(MainActivity.class);
        expect("=== MyLoginActivity", "tap fab_request");
        // Any stored user_token counts as signed in; back leaves the login screen first.
        PreferenceStorage.setKey("user_token", "a-token");
        expect("=== CreateRequestActivity", "back", "tap fab_request");
    }
}
