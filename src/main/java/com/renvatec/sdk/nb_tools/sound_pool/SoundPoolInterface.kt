package com.renvatec.sdk.nb_tools.sound_pool

/**
 * Sound effects of the reader's screen.
 */
interface SoundPoolInterface
