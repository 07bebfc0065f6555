// Stand-in for Firebase Cloud Messaging: no push service is reached; it keeps the subscribed topics.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

	private static final FirebaseMessaging instance = new FirebaseMessaging();

	/**
	 * The real class has no such field.
	 */
	public final Set<String> topics = new LinkedHashSet<String>();

	public static FirebaseMessaging getInstance() {
		return instance;
	}

	public void subscribeToTopic(String topic) {
		topics.add(topic);
	}
}
