/*
 * Implements SoundPoolInterface, which declares no members, so this class holds nothing.
 */
package com.renvatec.sdk.nb_tools.sound_pool

class SoundPoolDelegate : SoundPoolInterface
