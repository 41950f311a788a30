/*
 * Checks sign-in, sign-up, password reset and social sign-in on the login screen; each expect
 * gives the text it looks for, then the commands to run.
 */
package in.co.zalrivik.servpro;

import in.co.zalrivik.servpro.utils.PreferenceStorage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppRunner {

    @Test
    public void signInChecksTheFieldsAndThePassword() throws Exception {
        start(MyLoginActivity.class);
        // Required comes from the screen itself, since BackendServer never sends it.
        expect("tiet_password: []\n  textinput_error: Required", "type tiet_username asha", "tap btn_signin");
        expect("toast: Wrong password", "type tiet_password nope", "tap btn_signin");
        assertEquals("", run("type tiet_password asha-pass", "tap btn_signin"));
        // BackendServer numbers rows from 1 in the order it loads them, so asha is its first user.
        assertEquals("1", PreferenceStorage.getKey("user_id"));
    }

    @Test
    public void signUpRefusesATakenUsername() throws Exception {
        start(MyLoginActivity.class);
        expect("toast: This username is taken", "type tiet_username ravi", "type tiet_password pw", "tap tv_sign_up");
    }

    @Test
    public void forgotPasswordNeedsAKnownUser() throws Exception {
        start(MyLoginActivity.class);
        expect("textinput_error: Required", "tap tv_forgot_pwd");
        // known() answers 404 Unknown user; the reset text uses the email stored for the user.
        expect("toast: Unknown user", "type tiet_username zed", "tap tv_forgot_pwd");
        expect("toast: A reset link was sent to asha@example.com", "type tiet_username asha", "tap tv_forgot_pwd");
    }

    @Test
    public void socialSignInIsNotAvailable() throws Exception {
        start(MyLoginActivity.class);
        expect("toast: Facebook sign-in is not available here", "tap ll_login_fb");
        expect("toast: Google sign-in is not available here", "tap ll_login_google");
    }

    @Test
    public void aNewUserSignsUpAndPostsARequest() throws Exception {
        start(MainActivity.class);
        // The first tap opens login because nobody is signed in; register falls through to login,
        // so signing up also signs in and the second tap reaches the form.
        run("tap fab_request", "type tiet_username nina", "type tiet_password pw", "tap tv_sign_up", "tap fab_request");
        expect("et_title: []  ! Required", "tap btn_submit");
        // BackendServer puts new requests first, so this one heads the page.
        expect("Request created)\n  btn_providers: Providers\n  rv_requests_list: 10 rows\n  tv_title: Fix a fence", "type et_title Fix a fence", "tap btn_submit");
    }
}
