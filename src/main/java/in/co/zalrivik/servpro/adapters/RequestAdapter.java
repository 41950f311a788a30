/*
 * Request list adapter; it adds no binding to RowAdapter, so rows show title, description and
 * location and do nothing when tapped.
 */
package in.co.zalrivik.servpro.adapters;

import android.content.Context;

import in.co.zalrivik.servpro.MainActivity;
import in.co.zalrivik.servpro.datamodel.RequestListData;

import java.util.ArrayList;

public class RequestAdapter extends RowAdapter<RequestListData.RequestList> {

    public RequestAdapter(MainActivity mainActivity, Context mContext, ArrayList<RequestListData.RequestList> itemsData, int type) {
        super(itemsData);
    }
}
