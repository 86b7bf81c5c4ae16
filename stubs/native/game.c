/* Stand-in for the cocos game's native library "game": empty, so that System.loadLibrary("game") succeeds. */
