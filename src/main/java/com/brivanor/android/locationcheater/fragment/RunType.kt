/*
 * Defines the two run states, START and STOP, with no other members.
 */
package com.brivanor.android.locationcheater.fragment

enum class RunType {
    START, STOP
}
