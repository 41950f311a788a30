package in.co.zalrivik.servpro.datamodel;

/** The app's language pack. A text it leaves null falls back to the app's string resource. */
public class LanguageModel {

    public class Common_used_texts {
        String lg7_no_data_were_fo;

        public String getLg7_no_data_were_fo() {
            return lg7_no_data_were_fo;
        }
    }
}
