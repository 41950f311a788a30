/*
 * Checks the providers list and its paging, the subscription gate in front of creating a provider,
 * and that only a provider's owner may save edits.
 */
package in.co.zalrivik.servpro;

import android.content.Intent;

import billing.Billing;

import in.co.zalrivik.servpro.utils.PreferenceStorage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;

public class ProvidersTest extends AppRunner {

    @Test
    public void providersArePagedAndOpenTheirDetail() throws Exception {
        start(MainActivity.class);
        expect("rv_providers_list: 10 rows\n  tv_title: Home cooking", "tap btn_providers");
        // Two scrolls fetch page 2, adding the last 2 of the 12 providers.
        expect("12 rows", "scroll rv_providers_list", "scroll rv_providers_list");
        expect("HistoryProviderDetailActivity\n  tv_provider_name: Asha Rao", "tap Pipe repairs");
    }

    @Test
    public void anUnpaidSubscriptionCreatesNoProvider() throws Exception {
        start(ProvideActivity.class);
        // Billing answers unpaid unless a test sets it, so the subscription fails and
        // user_subs_type stays 0.
        expect("SubscriptionActivity\n  tv_subs_msg: Payment did not go through", "tap fab_provider", "tap btn_subscribe");
        assertEquals(0, PreferenceStorage.getIntKey("user_subs_type"));
    }

    @Test
    public void aPaidSubscriberCreatesProviders() throws Exception {
        Billing.setPaid(true);
        signIn("ravi");
        start(ProvideActivity.class);
        expect("=== CreateProviderActivity", "tap fab_provider", "tap btn_subscribe");
        assertEquals(1, PreferenceStorage.getIntKey("user_subs_type"));
        run("type et_title Tiling", "type et_location Pune", "type et_availability 9:00, 12:00");
        // A new provider goes to the head of BackendServer's list, so it tops the first page.
        expect("(toast: Provider created)\n  rv_providers_list: 10 rows\n  tv_title: Tiling", "tap btn_submit");
        // Once subscribed, the button goes straight to the form.
        expect("=== CreateProviderActivity", "tap fab_provider");
    }


    @Test
    public void onlyTheOwnerEditsAProvider() throws Exception {
        signIn("asha");
        start(ProvideActivity.class);
        expect("et_title: [Wiring]", "tap Wiring", "tap ll_prov_edit");
        run("type et_title Wiring and lights", "tap btn_submit");
        assertEquals("Wiring and lights", backend.providers.get(1).get("title").getAsString());
        // Opens the edit form for the first listed provider, Home cooking, which asha does not
        // own, so BackendServer answers 403.
        launch(new Intent(getApplication(), CreateProviderActivity.class).putExtra("provider", ((ProvideActivity) screens.getFirst().get()).provideFragment.mAdapter.itemsData.get(0)));
        expect("toast: Only the provider's owner may do this", "tap btn_submit");
    }
}
