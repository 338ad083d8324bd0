/*
 * Describes an icon font for the Iconics library as one shared instance: a font resource, a
 * mapping prefix and a fixed set of glyphs declared in the MaterialIcon enum. The
 * name-to-character map is built by CharacterMap on the first getCharacters call, and the icon
 * count and icon list are both derived from it. Each enum entry reaches back to the shared font
 * through its own lazy value, so an icon fetched by key reports this same instance as its
 * typeface.
 */
package app.icons;

import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import net.weltanex.belotescore.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MaterialDesignFont implements ITypeface {

    /**
     * A lazy delegated property for the characters property.
     */
    private static final Lazy characters = LazyKt.lazy(CharacterMap.instance);
    public static final MaterialDesignFont instance = new MaterialDesignFont();
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MaterialDesignFont.class), "characters", "getCharacters()Ljava/util/Map;"))};

    private MaterialDesignFont() {
    }

    @Override
    public int getFontRes() {
        return R.font.materialdrawerfont_font_v5_0_0;
    }

    /**
     * Returns the typeface itself.
     *
     * @return the typeface itself
     */
    @Override
    public Typeface getRawTypeface() {
        return ITypeface.DefaultImpls.getRawTypeface(this);
    }

    @Override
    public String getMappingPrefix() {
        // Every enum entry name begins with this prefix, as in mdf_person.
        return "mdf";
    }

    @Override
    public Map<String, Character> getCharacters() {
        KProperty property = delegatedProperties[0];
        return (Map<String, Character>) characters.getValue();
    }

    @Override
    public String getFontName() {
        return "Material Design Font";
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }

    @Override
    public int getIconCount() {
        // Counts map entries, which builds the map on first use; with the five declared entries
        // this is 5.
        return getCharacters().size();
    }

    @Override
    public List<String> getIcons() {
        // A new list on each call, so callers can change it without touching the shared map; the
        // order follows the enum declaration.
        return new ArrayList<>(getCharacters().keySet());
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    @Override
    public IIcon getIcon(String key) {
        // The key must be a full enum name, with the mdf_ prefix and exact case; any other key
        // makes valueOf throw IllegalArgumentException.
        return MaterialIcon.valueOf(key);
    }

    /**
     * Represents all defined icons for this font.
     */
    public enum MaterialIcon implements IIcon {

        mdf_arrow_drop_down('\ue5c5'),
        mdf_arrow_drop_up('\ue5c7'),
        mdf_expand_less('\ue5ce'),
        mdf_expand_more('\ue5cf'),
        mdf_person('\ue7fd');

        /**
         * A lazy delegated property for the typeface property.
         */
        private final Lazy typeface;

        /**
         * The character which represents this font.
         */
        private final char codepoint;
        static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MaterialIcon.class), "typeface", "getTypeface()Lcom/mikepenz/iconics/typeface/ITypeface;"))};

        MaterialIcon(char codepoint) {
            this.codepoint = codepoint;
            // Reading the singleton waits until the first getTypeface call, so building the enum
            // entries does not depend on MaterialDesignFont's static fields being set.
            this.typeface = LazyKt.lazy(TypefaceProvider.instance);
        }

        /**
         * Returns the character of this icon.
         *
         * @return the character of this icon.
         */
        @Override
        public char getCharacter() {
            return codepoint;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public String getFormattedName() {
            return IIcon.DefaultImpls.getFormattedName(this);
        }

        /**
         * Returns the typeface belonging this enum entry
         */
        @Override
        public ITypeface getTypeface() {
            Lazy typeface = this.typeface;
            KProperty property = delegatedProperties[0];
            return (ITypeface) typeface.getValue();
        }
    }
}
