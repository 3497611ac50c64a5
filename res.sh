#!/usr/bin/env bash
# Run by Maven in generate-resources: unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class paths, and compiles res/ with Debian's aapt into target/solitaer.ap_
# (the resource apk that Robolectric loads). The committed R.java keeps the app's numbers (res/values/public.xml).
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar $t/gen
mkdir -p $t/aar $t/gen $t/classes $t/test-classes
res=()
pkgs=()
for a in $t/aars-main/*.aar $t/aars-test/*.aar; do
    name=$(basename "$a" .aar)
    out=$t/classes
    case $a in $t/aars-test/*) [ -e $t/aars-main/$name.aar ] && continue; out=$t/test-classes ;; esac
    d=$t/aar/$name
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
    [ $out = $t/classes ] || continue
    if [ -d "$d/res" ]; then
        # forms that aapt1 rejects
        find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
            's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
            s#<attr\b[^>]*>#my $a = $&; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; $a#ge' {} +
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/gen -F $t/solitaer.ap_
rm $t/gen/johann93/sebastian/solitaer/R.java
javac -encoding UTF-8 -nowarn -d $t/classes $(find $t/gen -name R.java)
