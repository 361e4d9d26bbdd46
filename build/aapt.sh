#!/bin/bash
# Resources: aapt (v1) takes src/main/res and every unpacked AAR's res, writes the R classes of
# every R package the sources import (and of every AAR) to target/generated-sources/r and the
# resource apk that Robolectric loads (named in test_config.properties); unpacks the AARs.
set -euo pipefail
t=target; fw=/usr/share/android-framework-res/framework-res.apk
# AARs built on the old support library (android.support.*) are rewritten to androidx by Jetifier
# (build/Jetify.java; the dependency plugin copied the processor to target/jetifier)
java -cp "$t/jetifier/*" build/Jetify.java $t/aar/arouter-api.aar $t/aar/refresh-*.aar
# unpack the AARs that the dependency plugin copied to target/aar (and target/aar-test)
for a in $t/aar/*.aar $t/aar-test/*.aar; do rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"; done
# aapt v1 refuses a redeclared android:* attr that carries a format, and reads ids only as <item type="id">
sed -i -E 's/<attr format="[^"]*" (name="android:)/<attr \1/; s/<id name=/<item type="id" name=/' $t/aar/*/res/values/values.xml
# ... and an @id/x that a layout names before it declares @+id/x (pictureselector)
sed -i 's#"@id/#"@+id/#g' $t/aar/pictureselector/res/layout*/*.xml
# R packages: imported "x.y.R" (or "x.y.R.id"), and packages that use R unimported; less any that ship an R class
pk=$( { grep -rhoE '^import +[A-Za-z0-9_.]+\.R(\.[a-z]+)?;?\s*$' src/main/java | sed -E 's/^import +//; s/;?\s*$//; s/\.R(\.[a-z]+)?$//'
        grep -rLE '^import +[A-Za-z0-9_.]+\.R(\.[a-z]+)?;?\s*$' src/main/java | xargs grep -lE '(^|[^A-Za-z0-9_.])R\.(id|layout|string|color|drawable|mipmap|dimen|style|styleable|attr|array|anim|raw|xml|menu)\.' \
          | xargs -r sed -snE '0,/^package /s/^package +([A-Za-z0-9_.]+);?\s*$/\1/p'  || true
      } | sort -u | grep -vxF com.dallalix.teldatro )
for r in $(find src/main/java -name R.java -o -name R.kt); do
  pk=$(grep -vxF "$(dirname "${r#src/main/java/}" | tr / .)" <<<"$pk" || true)
done
res=(); for d in $t/aar/*/res; do res+=(-S "$d"); done
g=$t/generated-sources/r; app=com/dallalix/teldatro/R
rm -rf $g; mkdir -p $g $t/generated-test-resources/com/android/tools
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" -I $fw \
  -J $g -F $t/resources.ap_ --output-text-symbols $t
# Every other R class reads the app's R (one copy of the ids, not one per package):
# an AAR's R holds the symbols of its R.txt that the app's R.txt holds too (a newer dependency may
# have dropped some); a source package's R extends each kind of the app's R.
sed -i 's/public static final class/public static class/' $g/$app.java
kinds=$(sed -nE 's/^ *public static class ([a-z]+) .*/\1/p' $g/$app.java)
for m in $t/aar/*/AndroidManifest.xml; do
  p=$(grep -om1 ' package="[^"]*"' "$m" | cut -d'"' -f2); pk=$(grep -vxF "$p" <<<"$pk" || true)
  mkdir -p $g/${p//.//}
  sort -k2,2 -s "$(dirname "$m")/R.txt" | awk -v p="$p" -v a="${app//\//.}" '
    BEGIN { print "package " p ";\npublic final class R {" }
    FILENAME != "-" { have[$2 " " $3]; next }
    !(($2 " " $3) in have) { next }
    $2 != k { if (k) print "  }"; k = $2; print "  public static final class " k " {" }
    { print "    public static final " $1 " " $3 " = " a "." k "." $3 ";" }
    END { if (k) print "  }"; print "}" }' $t/R.txt - > $g/${p//.//}/R.java
done
for p in $pk; do
  mkdir -p $g/${p//.//}
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends ${app//\//.}.$k {}"; done; echo "}"; } > $g/${p//.//}/R.java
done
# ButterKnife's R2 (constants for its annotations) where the sources (Java or Kotlin) import x.R2: as x's R
for p in $(grep -rhoE '^import +[A-Za-z0-9_.]+\.R2;?\s*$' src/main/java | sed -E 's/^import +//; s/\.R2;?\s*$//' | sort -u); do
  mkdir -p $g/${p//.//}
  { echo "package $p;"; echo "public final class R2 {"
    for k in $kinds; do echo "  public static final class $k extends ${app//\//.}.$k {}"; done; echo "}"; } > $g/${p//.//}/R2.java
done
cat > $t/generated-test-resources/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.dallalix.teldatro
P
# AAR classes onto the class path (see pom.xml, "AARs")
mkdir -p $t/classes
for j in $t/aar/*/classes.jar $t/aar/*/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes; fi; done
