#!/bin/bash
# Links the program's resources (src/main/res) and those of the androidx AARs with Debian's aapt:
# R.java for com.bravotec.cymevia and for each library package, a resource APK, and the
# test_config.properties through which Robolectric loads that APK and the manifest.
# Usage: link-resources.sh SRC_MAIN AAR_DIR OUT
set -euo pipefail
main=$1 aars=$2 out=$3
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out"
mkdir -p "$out/gen" "$out/lib-res" "$out/config/com/android/tools"
res_args=(-S "$main/res")
pkgs=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ]; then
    # The framework that aapt links against is API 29: leave out qualifiers of later APIs.
    mkdir -p "$out/lib-res/$name"
    for r in "$d"/res/*; do
      [ -e "$r" ] || continue
      case "$(basename "$r")" in *-v3[0-9]*) continue ;; esac
      cp -r "$r" "$out/lib-res/$name/"
    done
    # aapt reads ids declared as <item type="id">, not as aapt2's <id>.
    find "$out/lib-res/$name" -path '*/values*/*.xml' -exec sed -i -e '/<attr name="android:lStar"\/>/d' -e 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' {} +
    python3 "$(dirname "$0")/fixres.py" "$out/lib-res/$name"
    res_args+=(-S "$out/lib-res/$name")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.bravotec.cymevia | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -A "$main/assets" -J "$out/gen" --extra-packages "$extra" -F "$out/resources.ap_"
# android:lStar (API 31) is read through the library's own lStar attribute.
find "$out/gen" -name R.java -exec sed -i 's/^\(\s*\)public static \(final \)\?int ColorStateListItem_lStar\s*=.*$/&\n\1public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;/' {} +
cat > "$out/config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.bravotec.cymevia
PROPS
