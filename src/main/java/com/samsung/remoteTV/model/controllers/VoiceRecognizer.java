/*
 * Receives the result of the speech recognizer that Main started for it.
 */
package com.samsung.remoteTV.model.controllers;

import android.content.Intent;

public interface VoiceRecognizer {
	void processResults(Intent data);
}
