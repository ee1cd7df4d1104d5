package com.ibm.health.ui.navigation

/**
 * Marker interface that the [ViewModel] is not responsible for handling the blocking loading state
 * for users (e.g. showing a spinner and blocking the UI) if there is a save happening.
 */
public interface ViewModelWithoutWriteLoading
