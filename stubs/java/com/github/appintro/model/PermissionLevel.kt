// Stand-in for AppIntro's permission levels (the AppIntro library is served by no registry here).
package com.github.appintro.model

enum class PermissionLevel { REQUIRED, OPTIONAL }
