// Stand-in for the messenger app's application component: providers of its parts.
package X;

public class AppComponent {

    public _45Q contactManagerProvider;
    public _45Q notificationPosterProvider;
    public _45Q outgoingQueueProvider;
}
