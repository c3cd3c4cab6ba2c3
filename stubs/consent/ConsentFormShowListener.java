// Stands in for the User Messaging Platform's listener of a shown consent form (not served), as
// the app's consent package names it. Nothing calls it.
package consent;

public interface ConsentFormShowListener {
}
