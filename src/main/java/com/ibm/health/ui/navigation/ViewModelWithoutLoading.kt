package com.ibm.health.ui.navigation

/**
 * Marker interface that the [ViewModel] is not responsible for handling loading states for users
 * (e.g. showing a spinner and blocking the UI).
 */
public interface ViewModelWithoutLoading : ViewModelWithoutReadLoading, ViewModelWithoutWriteLoading
