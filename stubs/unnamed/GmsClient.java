// Stand-in for Google Play services' BaseGmsClient (play-services-basement internals): the client that holds the
// callback registrations it hands out.
package unnamed;

import java.util.ArrayList;

class RegistrationOwner {
    final ArrayList<ListenerRegistration<?>> registrations = new ArrayList<>();
}
