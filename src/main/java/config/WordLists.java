package config;

/**
 * Words typed without their apostrophe, and the written form the suggestion bar offers after each
 * (words[i] is followed by replacements[i]).
 */
public final class WordLists {
    public static final String[] words = {"im", "ive", "dont", "cant", "wont", "didnt", "doesnt", "isnt", "thats", "youre", "theyre", "lets"};
    public static final String[] replacements = {"I'm", "I've", "don't", "can't", "won't", "didn't", "doesn't", "isn't", "that's", "you're", "they're", "let's"};
}
