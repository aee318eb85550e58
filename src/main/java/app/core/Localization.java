/*
 * Loads UI strings and a font scale for one language from the bundled languages.xml and looks up
 * text by key. The constructor tries the exact language name, then only its first two characters,
 * then falls back to en_US, and each attempt parses the file again. Lookups return the key itself
 * when it has no translation.
 */
package app.core;

import b4.Array;
import b4.ObjectMap;
import b4.XmlReader;
import e3.FileHandle;
import x2.Gdx;

import java.util.HashMap;

public class Localization {
	public boolean initialized = false;
	public HashMap<String, String> strings = null;
	public float fontScale = 1.0f;
	
	public String language = null;
	
	public Localization (String language) {
		strings = new HashMap<String, String>();
		
		this.language = language;
		
		// For example, de_AT with no exact entry matches a de_DE entry on the second try, since
		// both compare as de.
		if (!tryLanguage (this.language, false)) {
			if (!tryLanguage (this.language, true)) {
				tryLanguage ("en_US", false);
				this.language = "en_US";
			}
		}
		
		init();
	}

	public final void init() {
	}
	
	public final void loadStrings(XmlReader.Element xmlLang, HashMap<String, String> loadingStrings) {
		loadingStrings.clear();
		
		Array<XmlReader.Element> fontScaleTags = xmlLang.getChildrenByName("fontScaleFactor");
		// Without a fontScaleFactor tag the scale keeps its current value, which is 1.0 unless an
		// earlier load set it.
		if (fontScaleTags.size > 0) {
			fontScale = Float.parseFloat(fontScaleTags.get(0).getAttribute("value"));
		}
		
		Array<XmlReader.Element> stringTags = xmlLang.getChildrenByName("string");
		for (int i = 0; i < stringTags.size; ++i) {
			ObjectMap<String, String> tag = stringTags.get(i).getAttributes();
			//put key = value
			loadingStrings.put(tag.get("key"), tag.get("value").replace("<br />", "\n").replace("&#10;", "\n"));
		}
	}
	
	public String getString(String string) {
		if (strings != null) {
			String resultString = strings.get(string);
			if (resultString != null) {
				// At lookup time the literal #10 is also turned into a newline, on top of the
				// replacements made while loading.
				string = resultString.replaceAll("#10", "\n");
			}
		}
		
		return string;
	}

	public String get(String string) {
		return getString(string);
	}

	public String getText(String string) {
		return getString(string);
	}

	public String d(String string) {
		return getString(string);
	}
	
	public boolean tryLanguage(String language, boolean onlyLangId) {
		boolean found = false;
		try {
			if (onlyLangId) {
				language = language.substring(0, 2);
			}
			
			XmlReader.Element root = null;
			FileHandle langFile = Gdx.files.internal("languages.xml");
			XmlReader parser = new XmlReader();
			root = parser.parse(langFile);
			Array<XmlReader.Element> foundLang = root.getChildrenByName("language");
			
			for (int i = 0; i < foundLang.size; ++i) {
				XmlReader.Element xmlLang = foundLang.get(i);
				String langName = xmlLang.getAttribute("name");
				if (onlyLangId) {
					langName = langName.substring(0, 2);
				}
				
				if (langName.equals(language)) {
					// loadStrings runs only for a matching language, so a try that finds nothing
					// leaves the previous strings and font scale untouched.
					loadStrings(xmlLang, strings);
					found = true;
					break;
				}
			}
		} catch (Exception e) {
			// Any parse or lookup error, including a language shorter than two characters in
			// prefix mode, is logged, and the try counts as not found.
			Gdx.app.error("Debug", "Error loading languages file languages.xml " + e.getMessage());
		}
		return found;
	}

	public float getFontScale() {
		return fontScale;
	}
	
}
