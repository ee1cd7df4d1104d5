// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// the module object the injection graph provides.
package app.factory;

public final class ModuleInstance {
}
