/*
 * Sign-in screen. Login and register send the same username and password form and differ only in
 * the path. Forgot sends the username alone, and the social buttons go to SocialSignIn. A
 * successful login or register stores the token and user_id that ApiClient and
 * HistoryProviderDetailActivity read, then closes the screen.
 */
package in.co.zalrivik.servpro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import in.co.zalrivik.servpro.utils.ApiClient;
import in.co.zalrivik.servpro.utils.PreferenceStorage;
import signin.SocialSignIn;

import static in.co.zalrivik.servpro.utils.AppUtils.text;

public class MyLoginActivity extends AppCompatActivity {
    ImageView ivAppLogo, ivFacebook, ivGoogle;
    TextInputEditText tietUsername, tietPassword;
    TextInputLayout tilUsername, tilPassword;
    Button btnSignin;
    TextView tvForgotPwd, tvAccountMsg, tvSignUp, tvFacebook, tvGoogle;
    RelativeLayout llLoginFb, llLoginGoogle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_signin:
                signIn("login");
                break;
            case R.id.tv_sign_up:
                signIn("register");
                break;
            case R.id.tv_forgot_pwd:
                if (filled(tietUsername, tilUsername)) {
                    ApiClient.call(this, "forgot", JsonObject.class, ApiClient.showAnswer(this, false), "username", text(tietUsername));
                }
                break;
            case R.id.ll_login_fb:
            case R.id.ll_login_google:
                try {
                    // Any exception from the social sign-in is shown as a toast rather than ending
                    // the screen.
                    SocialSignIn.signIn(view.getId() == R.id.ll_login_fb ? "Facebook" : "Google");
                } catch (Exception e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
        }
    }

    /**
     * Sets the required error on an empty field and clears it otherwise; spaces alone count as
     * empty because text() trims.
     */
    private boolean filled(TextInputEditText field, TextInputLayout layout) {
        layout.setError(text(field).isEmpty() ? getString(R.string.txt_required) : null);
        return !text(field).isEmpty();
    }

    private void signIn(String path) {
        // Both fields are checked before the short-circuit, so an empty username and an empty
        // password each get their error in one tap.
        boolean user = filled(tietUsername, tilUsername);
        if (!filled(tietPassword, tilPassword) || !user) return;
        ApiClient.call(this, path, JsonObject.class, result -> {
            // Null means ApiClient already showed the error; the screen stays open.
            if (result == null) return;
            // The answer must hold both token and user_id.
            PreferenceStorage.setKey("user_token", result.get("token").getAsString());
            PreferenceStorage.setKey("user_id", result.get("user_id").getAsString());
            finish();
        }, "username", text(tietUsername), "password", text(tietPassword));
    }
}
