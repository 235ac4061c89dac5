/*
 * Callback that passes a position together with a string key.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

public interface onClick {
    void onClick(int pos, String key);
}
