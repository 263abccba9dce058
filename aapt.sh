# Run by Maven at generate-sources: unpacks the AARs that target/aar holds (classes into
# target/classes, resources patched for Debian's aapt v1), then makes R for the app and every
# library package and the resource apk that Robolectric loads.
set -e
T=target
rm -rf $T/aarx
mkdir -p $T/aarx $T/classes $T/generated-sources/r
RES=""
PKGS=""
for a in $T/aar/*.aar; do
    d=$T/aarx/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    [ -d "$d/res" ] || continue
    rm -rf "$d"/res/*-v3[0-9]
    find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's/<id name=("[^"]*")( *\/>|>[^<]*<\/id>)/<item type="id" name=\1\/>/g' \
        -e 's/="@id\//="@+id\//g' \
        -e 's/<dimen name=("[^"]*")>([^<]*%)<\/dimen>/<item name=\1 type="dimen" format="fraction">\2<\/item>/g' \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
    RES="$RES -S $d/res"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${PKGS#:}" \
    -J $T/generated-sources/r -F $T/resources.ap_
