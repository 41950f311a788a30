package signin;

/** Stand-in for Facebook and Google sign-in, which can't be had here: every sign-in is refused. */
public class SocialSignIn {

    public static String signIn(String service) throws Exception {
        throw new Exception(service + " sign-in is not available here");
    }
}
