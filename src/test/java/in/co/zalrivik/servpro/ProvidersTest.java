package in.co.zalrivik.servpro;

import android.content.Intent;

import billing.Billing;

import in.co.zalrivik.servpro.utils.PreferenceStorage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;

public class ProvidersTest extends AppRunner {

    @Test
    public void providersArePagedAndOpenTheirDetail() throws Exception {
        start(MainActivity.class);
        assertTrue(run("tap btn_providers").contains("rv_providers_list: 10 rows\n  tv_title: Home cooking"));
        assertTrue(run("scroll rv_providers_list", "scroll rv_providers_list").contains("12 rows"));
        assertEquals(0, ((ProvideActivity) top()).providerNextPage);
        assertTrue(run("tap Pipe repairs").contains("HistoryProviderDetailActivity\n  tv_provider_name: Asha Rao"));
    }

    @Test
    public void anUnpaidSubscriptionCreatesNoProvider() throws Exception {
        start(ProvideActivity.class);
        assertTrue(run("tap fab_provider", "tap btn_subscribe").contains("SubscriptionActivity\n  tv_subs_msg: Payment did not go through"));
        assertEquals(0, PreferenceStorage.getIntKey("user_subs_type"));
    }

    @Test
    public void aPaidSubscriberCreatesProviders() throws Exception {
        Billing.setPaid(true);
        signIn("ravi");
        start(ProvideActivity.class);
        assertTrue(run("tap fab_provider", "tap btn_subscribe").startsWith("=== CreateProviderActivity"));
        assertEquals(1, PreferenceStorage.getIntKey("user_subs_type"));
        assertTrue(run("tap btn_submit").contains("et_title: [] Title  ! Required"));
        run("type et_title Tiling", "type et_location Pune", "type et_availability 9:00, 12:00");
        assertTrue(run("tap btn_submit").contains("(toast: Provider created)\n  rv_providers_list: 10 rows\n  tv_title: Tiling"));
        assertTrue(run("tap fab_provider").startsWith("=== CreateProviderActivity"));
    }

    @Test
    public void onlyTheOwnerEditsAProvider() throws Exception {
        signIn("asha");
        start(ProvideActivity.class);
        assertTrue(run("tap Wiring", "tap ll_prov_edit").contains("et_title: [Wiring]"));
        run("type et_title Wiring and lights", "tap btn_submit");
        assertEquals("Wiring and lights", backend.providers.get(1).get("title").getAsString());
        launch(new Intent(getApplication(), CreateProviderActivity.class).putExtra("provider", ((ProvideActivity) screens.getFirst().get()).provideFragment.mAdapter.itemsData.get(0)));
        assertTrue(run("tap btn_submit").contains("toast: Only the provider's owner may do this"));
    }
}
