/*
 * Package-private set of three permission states: granted, denied, or not found.
 */
package com.hyphenate.runtimepermissions;

enum Permissions {
	GRANTED, DENIED,NOT_FOUND
}
