// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the injection scope of one client's objects.
package ch.nevis.mobile.sdk.dependencyinjection.config.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MobileAuthenticationClientScoped {
}
