package com.github.appintro.model

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

private typealias PermissionSpec = Map<String, PermissionLevel>
private typealias PermissionChecker = (Context, String) -> Boolean
private typealias PermissionShould = () -> Boolean

/**
 * A mapping of permission levels to the permissions belonging to the group
 * of permissions.
 *
 * The `permissions` function converts a list of [PermissionLevel]s into
 * their corresponding permissions.
 */
data class AppIntroPermissionGroup @JvmOverloads internal constructor(
    val specification: PermissionSpec = mapOf(),
    val checkPermission: PermissionChecker = { context, it ->
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    },
    val shouldCheck: PermissionShould = { true }
) {
    internal constructor(specification: PermissionSpec, check: PermissionShould) :
        this(specification, shouldCheck = check)

    fun permissions(vararg levels: PermissionLevel): Array<String> =
        when {
            // With no levels every permission in the specification is returned, otherwise only
            // those whose level is among the given ones.
            levels.isEmpty() ->
                specification.keys
            else ->
                specification.filterValues { it in levels }.keys
        }.toTypedArray()

    // all() is true on an empty array, so when no permission matches the levels the check passes.
    fun checkPermissions(context: Context, vararg levels: PermissionLevel): Boolean =
        permissions(*levels).all { checkPermission(context, it) }

}
