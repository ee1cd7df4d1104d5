package com.ibm.health.ui.navigation

/**
 * Marker interface that the [ViewModel] is not responsible for handling the initial loading state
 * for users (e.g. showing a spinner and blocking the UI).
 */
public interface ViewModelWithoutReadLoading
