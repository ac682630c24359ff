package com.zalvazo.notapp.core.presentation.permissions;

/**
 * Declares no members, so any class can implement it as is.
 */
public interface PermissionAction {
}
