package com.renvatec.sdk.data

/**
 * The answer of the book authorisation: the address the reader loads the book's rights from.
 */
data class AuthResult(val authUrl: String?)
