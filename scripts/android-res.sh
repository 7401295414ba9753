#!/usr/bin/env bash
# Android resource step of the plain-Maven build; exec-maven-plugin runs it in generate-sources,
# after maven-dependency-plugin copied the .aar dependencies into target/aar/main and target/aar/test.
#   1. installs aapt (v1) + android-framework-res (+ unzip) with apt-get, only when missing
#   2. puts each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs: target/test-classes)
#   3. pins resource ids to the hand-written R: public.xml made from R*.java for the resources that
#      aapt reports as defined (pass 1, -P), every R.id name declared as an id
#   4. aapt pass 2: target/resources.ap_ (Robolectric binary resources) + R.java of the AAR packages
#   5. checks the result against the hand-written R (mismatch = error; missing names = warning)
#   6. checks that every R.<type>.<name> used in src/main/java is in the table with R's value
# Usage: android-res.sh BASEDIR BUILDDIR [strict] [used]   (strict=true turns warnings into errors;
#        used=fail makes a resource that the code names and the table lacks an error)
set -euo pipefail
BASE=$1; OUT=$2; STRICT=${3:-false}; USED=${4:-warn}
HERE=$(cd "$(dirname "$0")" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
MAN=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAN" | head -1)
RDIR=$BASE/src/main/java/${PKG//.//}          # hand-written R*.java live here

need=
command -v aapt >/dev/null || need="$need aapt"
[ -f "$FW" ] || need="$need android-framework-res"
command -v unzip >/dev/null || need="$need unzip"
if [ -n "$need" ]; then
  echo "[android-res] apt-get install:$need"
  SUDO=; [ "$(id -u)" -eq 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq $need >/dev/null
fi

A=$OUT/aar; G=$OUT/aapt; J=$OUT/generated-sources/aapt
rm -rf "$G" "$J"; mkdir -p "$G/res/values" "$J" "$OUT/classes" "$OUT/test-classes"

# --- 2. AAR classes and resources ---------------------------------------------------------------
SRES=(); [ -d "$RES" ] && SRES+=(-S "$RES")        # first -S wins: app res overrides libraries
PKGS=()
for f in "$A"/main/*.aar "$A"/test/*.aar; do              # copied there by maven-dependency-plugin
  [ -f "$f" ] || continue; rm -rf "${f%.aar}"; unzip -qo "$f" -d "${f%.aar}"
done
for d in "$A"/main/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"
  done
  [ -d "$d"res ] && SRES+=(-S "${d}res")
  if [ -s "$d"R.txt ]; then                                      # has resources: needs its own R
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done
for d in "$A"/test/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$OUT/test-classes"
  done
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"
SRES+=(-S "$G/res")                                  # generated ids.xml + public.xml

# --- 3. ids from R, pass 1 (what is defined), public.xml ----------------------------------------------
shopt -s nullglob; RFILES=("$RDIR"/R.java "$RDIR"/R.[0-9]*.java); shopt -u nullglob   # R.2.java...: split R
awk -v what=ids -f "$HERE/rpublic.awk" mode=r "${RFILES[@]}" > "$G/res/values/ids.xml"
aapt package -f --no-crunch -M "$MAN" -I "$FW" "${SRES[@]}" --auto-add-overlay -P "$G/defined.xml"
find "$RES" -type f > "$G/app-files.txt" 2>/dev/null || true
awk -v what=public -v res="$RES" -v strict="$STRICT" -f "$HERE/rpublic.awk" mode=r "${RFILES[@]}" \
  mode=app "$G/app-files.txt" mode=defined "$G/defined.xml" > "$G/res/values/public.xml"

# --- 4. pass 2 --------------------------------------------------------------------------------------
EXTRA=(); [ ${#PKGS[@]} -gt 0 ] && EXTRA=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)")
ASS=(); [ -d "$ASSETS" ] && ASS=(-A "$ASSETS")
aapt package -f -m -M "$MAN" -I "$FW" "${SRES[@]}" "${ASS[@]}" --auto-add-overlay "${EXTRA[@]}" \
  -J "$J" --output-text-symbols "$G" -F "$OUT/resources.ap_"
rm -f "$J/${PKG//.//}/R.java"                        # the app keeps its hand-written R

# --- 5. check ------------------------------------------------------------------------------------------
awk -v what=check -v list="$G/collisions.txt" -f "$HERE/rpublic.awk" mode=r "${RFILES[@]}" mode=final "$G/R.txt"
echo "[android-res] $(grep -c '<public ' "$G/res/values/public.xml") resources pinned to R, ${#PKGS[@]} library R classes, $OUT/resources.ap_"

# --- 6. every resource the code names is in the table, with R's value --------------------------------
grep -rhoE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.[A-Za-z_][A-Za-z0-9_]*' "$BASE/src/main/java" --include='*.java' \
  --exclude=R.java | sed 's/^[^R]*R\./R./' | grep -v '^R\.styleable\.' | sort -u > "$G/used.txt"
missing=$(awk 'FNR == NR { have["R." $2 "." $3] = 1; next } !($0 in have)' "$G/R.txt" "$G/used.txt")
if [ -n "$missing" ]; then
  echo "[android-res] $(echo "$missing" | wc -l) resources that the code names are not in the resource table:" >&2
  echo "$missing" | sed 's/^/[android-res]   /' >&2
  if [ "$USED" = fail ]; then echo "[android-res] ERROR: resources missing (android.res.used=fail)" >&2; exit 1; fi
fi
