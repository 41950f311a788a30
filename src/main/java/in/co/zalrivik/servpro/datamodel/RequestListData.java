/*
 * One page of requests, with the same paging fields and key mapping as ProviderListData.
 */
package in.co.zalrivik.servpro.datamodel;

import java.util.ArrayList;

public class RequestListData {
    public ArrayList<RequestList> data;
    public int nextPage, totalPages, total;

    public static class RequestList extends ListRow {
        public static final Creator<RequestList> CREATOR = creator(RequestList.class);
    }
}
