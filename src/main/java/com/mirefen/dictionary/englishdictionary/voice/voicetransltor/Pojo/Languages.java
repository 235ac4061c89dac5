package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Pojo;

// SKELETON: to be written for real by the voice-translator work.
public class Languages {
}
