/*
 * Holds language-pack texts; Common_used_texts is an inner class, so creating one needs a
 * LanguageModel.
 */
package in.co.zalrivik.servpro.datamodel;

/** The app's language pack; a null text falls back to the string resource. */
public class LanguageModel {

    public class Common_used_texts {
        String lg7_no_data_were_fo;

        public String getLg7_no_data_were_fo() {
            return lg7_no_data_were_fo;
        }
    }
}
