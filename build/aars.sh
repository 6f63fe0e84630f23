#!/usr/bin/env bash
# Unpacks the libraries' aar files (copied to target/aar and target/aar-test by pom.xml), compiles
# the app's resources with theirs and the assets through Debian's aapt into R classes and
# target/resources.ap_, and puts the libraries' classes beside the app's. Run by pom.xml in
# generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/generated-sources/r $t/classes $t/test-classes

unpack() { # aar folder, classes folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] && [ ! -e "$t/aar-x/$(basename "$aar" .aar)" ] || continue
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack $t/aar $t/classes
unpack $t/aar-test $t/test-classes

# What aapt v1 does not take in these aars.
find $t/aar-x -path '*/res/values*/*.xml' -print0 | xargs -0 sed -i -E \
  -e 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g'
find $t/aar-x -path '*/res/layout*/*.xml' -print0 | xargs -0 sed -i -E 's#"@id/#"@+id/#g'
python3 - $t/aar-x/*/res/values/values.xml <<'PY'
import re, sys
for path in sys.argv[1:]:
    text = open(path, encoding="utf-8").read()
    def styleable(m):
        seen = {}
        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            tag = re.sub(r' format="[^"]*"', "", a.group(0)) if name.startswith("android:") else a.group(0)
            if name in seen and (seen[name] or "format=" not in tag):
                return ""
            seen[name] = "format=" in tag
            return tag
        # a defining attr listed after a plain one takes the plain one's place
        text = re.sub(r"<attr\b[^>]*?/>", attr, m.group(0))
        for name, defined in seen.items():
            if defined:
                plain = '<attr name="%s"/>' % name
                if plain in text:
                    text = text.replace(plain, "", 1)
        return text
    new = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)
PY

res=(-S src/main/res)
pkgs=()
for d in $t/aar-x/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$p" != androidx.cardview ] && pkgs+=("$p")
  fi
done
# The assets: the app's own, and the two Bibles built from their sources.
rm -rf $t/assets && cp -r src/main/assets $t/assets
python3 build/kjv.py $t/assets/bible
python3 stubs/malayalam_bible.py stubs/server/data.json $t/assets/malayalam_bible

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -A $t/assets --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_
