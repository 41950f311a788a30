/*
 * One page of providers as the backend answers; GSON's naming policy maps fields such as
 * totalPages to keys such as total_pages.
 */
package in.co.zalrivik.servpro.datamodel;

import java.util.ArrayList;

public class ProviderListData {
    public ArrayList<ProviderList> data;
    public int nextPage, totalPages, total;

    public static class ProviderList extends ListRow {
        public static final Creator<ProviderList> CREATOR = creator(ProviderList.class);
        public String userId, name, email, contact, startDate, endDate, views, date, time;
        public ArrayList<String> availability;
    }
}
