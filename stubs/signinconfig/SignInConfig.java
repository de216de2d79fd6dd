// Stand-in for Play services' SignInOptions.
package signinconfig;

public class SignInConfig {
}
