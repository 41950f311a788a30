/*
 * Provider list adapter: rows show RowAdapter's shared fields, and a tap opens
 * HistoryProviderDetailActivity with the tapped item as the "provider" extra.
 */
package in.co.zalrivik.servpro.adapters;

import android.content.Context;
import android.content.Intent;

import android.view.View;

import in.co.zalrivik.servpro.HistoryProviderDetailActivity;
import in.co.zalrivik.servpro.ProvideActivity;
import in.co.zalrivik.servpro.datamodel.ProviderListData;
import in.co.zalrivik.servpro.utils.AppUtils;

import java.util.ArrayList;

public class ProviderAdapter extends RowAdapter<ProviderListData.ProviderList> {

    public ProviderAdapter(ProvideActivity provideActivity, Context mContext, ArrayList<ProviderListData.ProviderList> itemsData, int type) {
        super(itemsData);
    }

    @Override
    void bind(View row, ProviderListData.ProviderList item) {
        Context context = row.getContext();
        // The item travels in the intent in ListRow's JSON parcel form, which the detail screen
        // reads back.
        row.setOnClickListener(v -> AppUtils.appStartIntent(context, new Intent(context, HistoryProviderDetailActivity.class).putExtra("provider", item)));
    }
}
